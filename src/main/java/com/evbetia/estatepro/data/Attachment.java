package com.evbetia.estatepro.data;

import java.io.File;
import java.io.Serializable;

/**
 * Serializable, so every field type must stay serializable.
 */
public class Attachment implements Serializable {
    public File file;
    public String name;
    public String description;
    public String path;
    public String url;
    public String label;
    public int index;
    public String kind;

    public Attachment(String name) {
        this.name = name;
    }

    public Attachment(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public Attachment(String name, String url, File file) {
        this.name = name;
        this.url = url;
        this.file = file;
    }

    /**
     * Stores url in name and leaves url null; desc (the thumbnail) goes to description.
     */
    public Attachment(int id, String url, String desc) {
        this.index = id;
        this.name = url;
        this.description = desc;
    }

    /**
     * The photo row of an offer: file name, thumbnail (description), full photo (kind), its
     * thumbnail (url) and the two older copies (label, path).
     */
    public Attachment(int id, String name, String desc, String kind, String url, String label, String path) {
        this.index = id;
        this.name = name;
        this.description = desc;
        this.path = path;
        this.kind = kind;
        this.url = url;
        this.label = label;
    }
}
