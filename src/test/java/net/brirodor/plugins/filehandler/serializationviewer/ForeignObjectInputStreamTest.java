/*
 * Checks that ForeignObjectInputStream resolves serialized classes through the class loader it is
 * given, and falls back to the test's own class when that loader cannot find it.
 */
package net.brirodor.plugins.filehandler.serializationviewer;

import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Test;

/**
 * The class is Serializable so that the test instance itself can be written.
 */
public class ForeignObjectInputStreamTest implements Serializable {
    @Test
    public void resolvesThroughGivenLoaderElseFallsBack() throws Exception {
        // The null parent stops delegation, so this loader defines its own separate copy of the
        // test class from the same code location.
        ClassLoader pluginLoader = new URLClassLoader(new URL[] {getClass().getProtectionDomain().getCodeSource().getLocation()}, null);
        assertSame(pluginLoader, read(pluginLoader).getClass().getClassLoader());
        // A parentless loader with no URLs cannot find the class.
        assertSame(getClass(), read(new ClassLoader(null) {}).getClass());
    }

    private Object read(ClassLoader classLoader) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // An array is written so that resolving the array class also covers its element class.
        new ObjectOutputStream(bytes).writeObject(new ForeignObjectInputStreamTest[] {this});
        return ((Object[]) new ForeignObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()), classLoader).readObject())[0];
    }
}
