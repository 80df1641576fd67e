package com.talnorix.elinweidian.model;

/**
 * One photo of a goods item on the add and edit screens: a local file or an image already on the
 * server.
 */
public class Picture {

    /**
     * A file path, or the image URL when fromServer is true.
     */
    private String path;
    private String imgDes;
    private boolean fromServer;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getImgDes() {
        return imgDes;
    }

    public void setImgDes(String imgDes) {
        this.imgDes = imgDes;
    }

    public boolean isFromServer() {
        return fromServer;
    }

    public void setFromServer(boolean fromServer) {
        this.fromServer = fromServer;
    }
}
