/*
 * Holds the settings of one display template row as private fields with plain getters and setters
 * and no logic of its own. The String fields start as empty strings rather than null, so callers
 * can read them before any setter runs. The setters store whatever is passed, null included. The
 * int fields start at 0 and the booleans at false.
 */
package com.evbetia.estatepro.listitem;

/**
 * Plain state holder for a row of the board manager list: one display template.
 */
public class ListRowState {

    private int templateAnim;
    /**
     * colorCode is kept as text with no format check; a row that was never set yields the empty
     * string.
     */
    private String colorCode = "";

    private int tileCount;
    private int duration;


    private String title = "";

    /**
     * json holds raw text; nothing here parses it, so malformed content is stored and returned
     * unchanged.
     */
    private String json = "";

    private boolean exposed;

    private int sampleImage;

    private int templateId;

    private int templateType;
    private int tileAnim;

    /**
     * setVertical, at the end of the class, is the only writer of this flag.
     */
    public boolean isVertical() {
        return vertical;
    }

    /**
     * Rows start landscape until setVertical(true) is called.
     */
    private boolean vertical = false;
    public int getTemplateAnim() {
        return templateAnim;
    }

    /**
     * templateAnim, tileAnim, templateId and templateType are plain ints with no range check; 0 is
     * both the default and a storable value.
     */
    public void setTemplateAnim(int templateAnim) {
        this.templateAnim = templateAnim;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }


    public int getTileCount() {
        return tileCount;
    }

    public void setTileCount(int tileCount) {
        this.tileCount = tileCount;
    }


    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }


    public boolean isExposed() {
        return exposed;
    }

    public void setExposed(boolean exposed) {
        this.exposed = exposed;
    }



    public int getSampleImage() {
        return sampleImage;
    }

    public void setSampleImage(int sampleImage) {
        this.sampleImage = sampleImage;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }
    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }


    public int getTileAnim() {

        return tileAnim;
    }

    public void setTileAnim(int tileAnim) {
        this.tileAnim = tileAnim;
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

}
