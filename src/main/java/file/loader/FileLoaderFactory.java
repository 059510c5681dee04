/*
 * Decodes a File model into a FileFetcher resource without reading the file, so width, height and
 * options have no effect.
 */
package file.loader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public final class FileLoaderFactory implements ResourceDecoder {
    @Override
    public final Resource decode(Object model, int width, int height, Options options) {
        File file = (File) model;
        return new FileFetcher(file);
    }

    @Override
    public final boolean handles(Object model, Options options) {
        // Accepts every model; a model that is not a File throws ClassCastException at this cast
        // instead of returning false.
        File file = (File) model;
        return true;
    }
}
