package file.loader;

import a3.i_2;

import d2.v_2;

import java.io.File;

public final class FileFetcher implements v_2 {

    public final Object file;

    public FileFetcher(File file) {
        this.file = file;
        i_2.x(file);
    }

    @Override
    public final int b() {
        return 1;
    }

    @Override
    public final Class<File> d() {
        // Reports the runtime class of the stored file, so a File subclass reports its own class.
        return (Class<File>) file.getClass();
    }

    @Override
    public final void e() {
    }

    @Override
    public final Object get() {
        return file;
    }
}
