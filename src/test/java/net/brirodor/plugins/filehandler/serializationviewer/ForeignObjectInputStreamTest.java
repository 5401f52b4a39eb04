package net.brirodor.plugins.filehandler.serializationviewer;

import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Test;

public class ForeignObjectInputStreamTest implements Serializable {
    @Test
    public void resolvesThroughGivenLoaderElseFallsBack() throws Exception {
        URL location = getClass().getProtectionDomain().getCodeSource().getLocation();
        ClassLoader pluginLoader = new URLClassLoader(new URL[] {location}, null);
        assertSame(pluginLoader, read(pluginLoader).getClass().getClassLoader());
        assertSame(getClass(), read(new ClassLoader(null) {}).getClass());
    }

    private Object read(ClassLoader classLoader) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(this);
        return new ForeignObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()), classLoader).readObject();
    }
}
