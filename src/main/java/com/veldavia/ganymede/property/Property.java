package com.veldavia.ganymede.property;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A value holder that tells its registered listeners when its value changes.
 *
 * @param <T> the generic type of property value
 */
public class Property<T>
{
  /**
   * Kept in registration order, which is the order setValue notifies them in. A listener added
   * twice is told twice.
   */
  private final List<PropertyChangeListener<T>> listeners = new ArrayList<> ();
  private T value;

  /**
   * Creates a property holding the given value.
   *
   * @param value initial property value
   */
  public Property (T value)
  {
    this.value = value;
  }

  /**
   * Returns the property value.
   *
   * @return property value
   */
  public T getValue ()
  {
    return value;
  }

  /**
   * Sets the property value; when it differs from the previous one, every
   * registered listener is told, in the order they were added.
   *
   * @param value new property value
   */
  public void setValue (T value)
  {
    T oldValue = this.value;
    // The value is stored before any listener runs, so getValue inside a listener already returns
    // the new value.
    this.value = value;
    // Objects.equals accepts null on either side. Null to null counts as no change and notifies no
    // one.
    if (!Objects.equals (oldValue, value))
    {
      for (PropertyChangeListener<T> listener : listeners)
      {
        listener.changed (this, oldValue, value);
      }
    }
  }

  /**
   * Registers a listener to be told of value changes.
   *
   * @param listener listener to register
   */
  public void addListener (PropertyChangeListener<T> listener)
  {
    listeners.add (listener);
  }
}
