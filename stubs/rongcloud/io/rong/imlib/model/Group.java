/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib.model), which no registry serves: a group's
 * id, name and portrait.
 */
package io.rong.imlib.model;

import android.net.Uri;

/**
 * A group as the IM knows it.
 */
public class Group {
    private String id;
    private String name;
    private Uri portraitUri;

    /** A group with the given id, name and portrait. */
    public Group(String id, String name, Uri portraitUri) {
        this.id = id;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }
}
