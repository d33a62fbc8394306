// Stand-in for Umeng share's UMWeb (com.umeng.socialize.media): a web page to share; the stand-in
// share never sends it anywhere, so nothing of it is kept.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
