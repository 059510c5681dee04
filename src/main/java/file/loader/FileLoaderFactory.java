package file.loader;

import b2.h_2;
import b2.j_2;

import d2.v_2;

import java.io.File;

public final class FileLoaderFactory implements j_2 {
    @Override
    public final v_2 a(Object model, int width, int height, h_2 options) {
        File file = (File) model;
        return new FileFetcher(file);
    }

    @Override
    public final boolean b(Object model, h_2 options) {
        File file = (File) model;
        // Every model is accepted once the cast to File succeeds.
        return true;
    }
}
