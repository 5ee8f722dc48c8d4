package com.veldavia.ganymede.property;

import java.util.EventListener;

/** 
 * The listener interface for receiving "property changed" events on property.
 * The class that is interested in processing a property value change event must
 * implement this interface.
 * 
 * <p>
 * The listener object created from that class is then registered with a
 * property. When the property's value is changed
 * the {@code changed} method is invoked.
 * 
 * @param <T> the generic type of property value
 */
public interface PropertyChangeListener<T>
  extends EventListener
{
  /**
   * Invoked when property value changed.
   *
   * @param property property value of which has been changed
   * @param oldValue previous property value
   * @param newValue property value
   *
   */
  void changed (Property<T> property, T oldValue, T newValue);
}
