// Stand-in for PictureSelector's PictureMimeType (com.luck.picture.lib.config): the kinds of media
// to pick, and the kind a LocalMedia's picture type names.
package com.luck.picture.lib.config;

public class PictureMimeType {

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    public static int ofVideo() {
        return PictureConfig.TYPE_VIDEO;
    }

    /**
     * A type that does not start with "video" (also none at all) counts as an image.
     */
    public static int pictureToVideo(String pictureType) {
        return pictureType != null && pictureType.startsWith("video") ? PictureConfig.TYPE_VIDEO : PictureConfig.TYPE_IMAGE;
    }
}
