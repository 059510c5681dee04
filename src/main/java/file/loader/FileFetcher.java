/*
 * Wraps a non-null File as a Glide Resource. The resource returns the file as is, reports a size
 * of 1, and has nothing to release on recycle.
 */
package file.loader;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public final class FileFetcher implements Resource {

    public final Object file;

    public FileFetcher(File file) {
        this.file = file;
        // Glide's check throws NullPointerException for a null file; the field is set first, but
        // the constructor then fails, so the object is never returned.
        Preconditions.checkNotNull(file);
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final Class<File> getResourceClass() {
        // Reports the runtime class of the stored file, so a File subclass is reported as that
        // subclass.
        return (Class<File>) file.getClass();
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final Object get() {
        return file;
    }
}
