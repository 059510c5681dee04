/*
 * An ArrayList of VideoModelResponse.Video whose object-taking lookup and removal methods check
 * the argument's type first. Any other type, or null, gets a miss without the list being searched.
 */
package app.model;

import com.torvotor.model.VideoModelResponse;

import java.util.ArrayList;

public final class VideoList extends ArrayList<VideoModelResponse.Video> {
    @Override
    public final boolean contains(Object o) {
        if (o instanceof VideoModelResponse.Video)
            return super.contains((VideoModelResponse.Video) o);
        else
            return false;
    }

    @Override
    public final int indexOf(Object o) {
        return o instanceof VideoModelResponse.Video ? super.indexOf((VideoModelResponse.Video) o) : -1;
    }

    @Override
    public final int lastIndexOf(Object o) {
        return o instanceof VideoModelResponse.Video ? super.lastIndexOf((VideoModelResponse.Video) o) : -1;
    }

    @Override
    public final boolean remove(Object o) {
        // A non-Video argument, including null, makes remove return false and leaves the list
        // unchanged.
        if (o instanceof VideoModelResponse.Video)
            return super.remove((VideoModelResponse.Video) o);
        else
            return false;
    }

    @Override
    public final int size() {
        return super.size();
    }
}
