/*
 * Deserializes objects by resolving their classes first through a caller-supplied class loader,
 * and falls back to the standard lookup when that loader is null or cannot supply the class.
 */
package net.brirodor.plugins.filehandler.serializationviewer;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

import net.brirodor.util.Logger;

public class ForeignObjectInputStream extends ObjectInputStream {
    private static final Logger LOG = Logger.getLogger(ForeignObjectInputStream.class);
    /**
     * May be null, in which case every class is resolved by the default ObjectInputStream lookup.
     */
    private final ClassLoader classLoader;

    public ForeignObjectInputStream(InputStream stream, ClassLoader classLoader) throws IOException {
        super(stream);

        this.classLoader = classLoader;
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        if (null != this.classLoader) {
            try {
                // Passing false loads the class without running its static initializers.
                return Class.forName(desc.getName(), false, this.classLoader);
            } catch (ClassNotFoundException classNotFoundException) {
                // FALL THROUGH
            } catch (IllegalArgumentException illegalArgumentException) {
                // The full stack trace is logged only when debug is enabled; otherwise just the
                // message, and resolution falls back below.
                if (LOG.isDebugEnabled()) {
                    LOG.warn("invalid URL in classpath", illegalArgumentException);
                } else {
                    LOG.warn("invalid URL in classpath");
                }
            }
        }

        // Reached when there is no loader, the loader lacks the class, or it threw
        // IllegalArgumentException.
        return super.resolveClass(desc);
    }
}
