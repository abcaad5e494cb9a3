/*
 * Bundles five strings for one post upload: a local video path, an encode URL, a file extension, a
 * caption and a post id. It has no JSON key mapping of its own. The fields are public and also
 * have getters and setters, so either route changes the same state.
 */
package com.elsaro.trainerapp.model.community;

public class PostUploadDO {
    public String trimmedVideoPath;
    public String encodeUrl;
    public String extension;
    public String caption;
    public String postId;

    /**
     * All five parameters are Strings, so passing them out of order still compiles; callers must
     * keep this exact order.
     */
    public PostUploadDO(String trimmedVideoPath, String encodeUrl, String extension, String caption, String postId) {
        this.trimmedVideoPath = trimmedVideoPath;
        this.encodeUrl = encodeUrl;
        this.extension = extension;
        this.caption = caption;
        this.postId = postId;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getEncodeUrl() {
        return encodeUrl;
    }

    public void setEncodeUrl(String encodeUrl) {
        this.encodeUrl = encodeUrl;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getTrimmedVideoPath() {
        return trimmedVideoPath;
    }

    public void setTrimmedVideoPath(String trimmedVideoPath) {
        this.trimmedVideoPath = trimmedVideoPath;
    }

}
