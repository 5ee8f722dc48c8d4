/*
 * Checks that Property calls each listener in the order it was added. Each call passes the
 * property itself and the old and new values, and setting an equal value calls no one.
 */
package com.veldavia.ganymede.property;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class PropertyTest
{
  @Test
  void listenersAreToldOfChangesOnly ()
  {
    Property<String> property = new Property<> ("a");
    List<String> calls = new ArrayList<> ();
    property.addListener ((p, oldValue, newValue) -> calls.add ("1 " + (p == property) + " " + oldValue + " " + newValue));
    property.addListener ((p, oldValue, newValue) -> calls.add ("2 " + oldValue + " " + newValue));

    property.setValue ("b");
    // The value is already "b", so no listener runs and calls keeps its two entries.
    property.setValue ("b");

    assertEquals ("b", property.getValue ());
    assertEquals (List.of ("1 true a b", "2 a b"), calls);
  }
}
