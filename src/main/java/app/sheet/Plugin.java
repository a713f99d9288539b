/*
 * Contract for a named, versioned plugin that builds instances from an argument list.
 * createInstance may throw any of the listed reflection exceptions.
 */
package app.sheet;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface Plugin {
   String getName();

   int getVersion();

   PluginInstance createInstance(List arguments) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
