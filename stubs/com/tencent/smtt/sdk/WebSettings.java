// Stand-in for X5's WebSettings (com.tencent.smtt.sdk): the settings of the system web view that
// the X5 WebView stand-in extends; every setting is handed on to android.webkit.WebSettings.
package com.tencent.smtt.sdk;

/**
 * Every getter reads the wrapped system settings, so a change made straight on them shows up here
 * too.
 */
@SuppressWarnings("deprecation")
public class WebSettings extends android.webkit.WebSettings {

    private final android.webkit.WebSettings base;

    WebSettings(android.webkit.WebSettings base) {
        this.base = base;
    }

    @Override
    public void setNavDump(boolean enabled) { base.setNavDump(enabled); }
    @Override
    public boolean getNavDump() { return base.getNavDump(); }
    @Override
    public void setSupportZoom(boolean enabled) { base.setSupportZoom(enabled); }
    @Override
    public boolean supportZoom() { return base.supportZoom(); }
    @Override
    public void setMediaPlaybackRequiresUserGesture(boolean enabled) { base.setMediaPlaybackRequiresUserGesture(enabled); }
    @Override
    public boolean getMediaPlaybackRequiresUserGesture() { return base.getMediaPlaybackRequiresUserGesture(); }
    @Override
    public void setBuiltInZoomControls(boolean enabled) { base.setBuiltInZoomControls(enabled); }
    @Override
    public boolean getBuiltInZoomControls() { return base.getBuiltInZoomControls(); }
    @Override
    public void setDisplayZoomControls(boolean enabled) { base.setDisplayZoomControls(enabled); }
    @Override
    public boolean getDisplayZoomControls() { return base.getDisplayZoomControls(); }
    @Override
    public void setAllowFileAccess(boolean enabled) { base.setAllowFileAccess(enabled); }
    @Override
    public boolean getAllowFileAccess() { return base.getAllowFileAccess(); }
    @Override
    public void setAllowContentAccess(boolean enabled) { base.setAllowContentAccess(enabled); }
    @Override
    public boolean getAllowContentAccess() { return base.getAllowContentAccess(); }
    @Override
    public void setLoadWithOverviewMode(boolean enabled) { base.setLoadWithOverviewMode(enabled); }
    @Override
    public boolean getLoadWithOverviewMode() { return base.getLoadWithOverviewMode(); }
    @Override
    public void setEnableSmoothTransition(boolean enabled) { base.setEnableSmoothTransition(enabled); }
    @Override
    public boolean enableSmoothTransition() { return base.enableSmoothTransition(); }
    @Override
    public void setUseWebViewBackgroundForOverscrollBackground(boolean enabled) { base.setUseWebViewBackgroundForOverscrollBackground(enabled); }
    @Override
    public boolean getUseWebViewBackgroundForOverscrollBackground() { return base.getUseWebViewBackgroundForOverscrollBackground(); }
    @Override
    public void setSaveFormData(boolean enabled) { base.setSaveFormData(enabled); }
    @Override
    public boolean getSaveFormData() { return base.getSaveFormData(); }
    @Override
    public void setSavePassword(boolean enabled) { base.setSavePassword(enabled); }
    @Override
    public boolean getSavePassword() { return base.getSavePassword(); }
    @Override
    public void setTextZoom(int value) { base.setTextZoom(value); }
    @Override
    public int getTextZoom() { return base.getTextZoom(); }
    @Override
    public void setAcceptThirdPartyCookies(boolean enabled) { base.setAcceptThirdPartyCookies(enabled); }
    @Override
    public boolean getAcceptThirdPartyCookies() { return base.getAcceptThirdPartyCookies(); }
    @Override
    public void setDefaultZoom(ZoomDensity value) { base.setDefaultZoom(value); }
    @Override
    public ZoomDensity getDefaultZoom() { return base.getDefaultZoom(); }
    @Override
    public void setLightTouchEnabled(boolean enabled) { base.setLightTouchEnabled(enabled); }
    @Override
    public boolean getLightTouchEnabled() { return base.getLightTouchEnabled(); }
    @Override
    public void setUserAgent(int value) { base.setUserAgent(value); }
    @Override
    public int getUserAgent() { return base.getUserAgent(); }
    @Override
    public void setUseWideViewPort(boolean enabled) { base.setUseWideViewPort(enabled); }
    @Override
    public boolean getUseWideViewPort() { return base.getUseWideViewPort(); }
    @Override
    public void setSupportMultipleWindows(boolean enabled) { base.setSupportMultipleWindows(enabled); }
    @Override
    public boolean supportMultipleWindows() { return base.supportMultipleWindows(); }
    @Override
    public void setLayoutAlgorithm(LayoutAlgorithm value) { base.setLayoutAlgorithm(value); }
    @Override
    public LayoutAlgorithm getLayoutAlgorithm() { return base.getLayoutAlgorithm(); }
    @Override
    public void setStandardFontFamily(String value) { base.setStandardFontFamily(value); }
    @Override
    public String getStandardFontFamily() { return base.getStandardFontFamily(); }
    @Override
    public void setFixedFontFamily(String value) { base.setFixedFontFamily(value); }
    @Override
    public String getFixedFontFamily() { return base.getFixedFontFamily(); }
    @Override
    public void setSansSerifFontFamily(String value) { base.setSansSerifFontFamily(value); }
    @Override
    public String getSansSerifFontFamily() { return base.getSansSerifFontFamily(); }
    @Override
    public void setSerifFontFamily(String value) { base.setSerifFontFamily(value); }
    @Override
    public String getSerifFontFamily() { return base.getSerifFontFamily(); }
    @Override
    public void setCursiveFontFamily(String value) { base.setCursiveFontFamily(value); }
    @Override
    public String getCursiveFontFamily() { return base.getCursiveFontFamily(); }
    @Override
    public void setFantasyFontFamily(String value) { base.setFantasyFontFamily(value); }
    @Override
    public String getFantasyFontFamily() { return base.getFantasyFontFamily(); }
    @Override
    public void setMinimumFontSize(int value) { base.setMinimumFontSize(value); }
    @Override
    public int getMinimumFontSize() { return base.getMinimumFontSize(); }
    @Override
    public void setMinimumLogicalFontSize(int value) { base.setMinimumLogicalFontSize(value); }
    @Override
    public int getMinimumLogicalFontSize() { return base.getMinimumLogicalFontSize(); }
    @Override
    public void setDefaultFontSize(int value) { base.setDefaultFontSize(value); }
    @Override
    public int getDefaultFontSize() { return base.getDefaultFontSize(); }
    @Override
    public void setDefaultFixedFontSize(int value) { base.setDefaultFixedFontSize(value); }
    @Override
    public int getDefaultFixedFontSize() { return base.getDefaultFixedFontSize(); }
    @Override
    public void setLoadsImagesAutomatically(boolean enabled) { base.setLoadsImagesAutomatically(enabled); }
    @Override
    public boolean getLoadsImagesAutomatically() { return base.getLoadsImagesAutomatically(); }
    @Override
    public void setBlockNetworkImage(boolean enabled) { base.setBlockNetworkImage(enabled); }
    @Override
    public boolean getBlockNetworkImage() { return base.getBlockNetworkImage(); }
    @Override
    public void setBlockNetworkLoads(boolean enabled) { base.setBlockNetworkLoads(enabled); }
    @Override
    public boolean getBlockNetworkLoads() { return base.getBlockNetworkLoads(); }
    @Override
    public void setJavaScriptEnabled(boolean enabled) { base.setJavaScriptEnabled(enabled); }
    @Override
    public void setAllowUniversalAccessFromFileURLs(boolean enabled) { base.setAllowUniversalAccessFromFileURLs(enabled); }
    @Override
    public void setAllowFileAccessFromFileURLs(boolean enabled) { base.setAllowFileAccessFromFileURLs(enabled); }
    @Override
    public void setPluginsEnabled(boolean enabled) { base.setPluginsEnabled(enabled); }
    @Override
    public void setPluginState(PluginState value) { base.setPluginState(value); }
    @Override
    public void setDatabasePath(String value) { base.setDatabasePath(value); }
    @Override
    public void setGeolocationDatabasePath(String value) { base.setGeolocationDatabasePath(value); }
    @Override
    public void setDatabaseEnabled(boolean enabled) { base.setDatabaseEnabled(enabled); }
    @Override
    public void setDomStorageEnabled(boolean enabled) { base.setDomStorageEnabled(enabled); }
    @Override
    public boolean getDomStorageEnabled() { return base.getDomStorageEnabled(); }
    @Override
    public String getDatabasePath() { return base.getDatabasePath(); }
    @Override
    public boolean getDatabaseEnabled() { return base.getDatabaseEnabled(); }
    @Override
    public void setGeolocationEnabled(boolean enabled) { base.setGeolocationEnabled(enabled); }
    @Override
    public boolean getJavaScriptEnabled() { return base.getJavaScriptEnabled(); }
    @Override
    public boolean getAllowUniversalAccessFromFileURLs() { return base.getAllowUniversalAccessFromFileURLs(); }
    @Override
    public boolean getAllowFileAccessFromFileURLs() { return base.getAllowFileAccessFromFileURLs(); }
    @Override
    public boolean getPluginsEnabled() { return base.getPluginsEnabled(); }
    @Override
    public PluginState getPluginState() { return base.getPluginState(); }
    @Override
    public void setJavaScriptCanOpenWindowsAutomatically(boolean enabled) { base.setJavaScriptCanOpenWindowsAutomatically(enabled); }
    @Override
    public boolean getJavaScriptCanOpenWindowsAutomatically() { return base.getJavaScriptCanOpenWindowsAutomatically(); }
    @Override
    public void setDefaultTextEncodingName(String value) { base.setDefaultTextEncodingName(value); }
    @Override
    public String getDefaultTextEncodingName() { return base.getDefaultTextEncodingName(); }
    @Override
    public void setUserAgentString(String value) { base.setUserAgentString(value); }
    @Override
    public String getUserAgentString() { return base.getUserAgentString(); }
    @Override
    public void setNeedInitialFocus(boolean enabled) { base.setNeedInitialFocus(enabled); }
    @Override
    public void setRenderPriority(RenderPriority value) { base.setRenderPriority(value); }
    @Override
    public void setCacheMode(int value) { base.setCacheMode(value); }
    @Override
    public int getCacheMode() { return base.getCacheMode(); }
    @Override
    public void setMixedContentMode(int value) { base.setMixedContentMode(value); }
    @Override
    public int getMixedContentMode() { return base.getMixedContentMode(); }
    @Override
    public void setVideoOverlayForEmbeddedEncryptedVideoEnabled(boolean enabled) { base.setVideoOverlayForEmbeddedEncryptedVideoEnabled(enabled); }
    @Override
    public boolean getVideoOverlayForEmbeddedEncryptedVideoEnabled() { return base.getVideoOverlayForEmbeddedEncryptedVideoEnabled(); }
    @Override
    public void setOffscreenPreRaster(boolean enabled) { base.setOffscreenPreRaster(enabled); }
    @Override
    public boolean getOffscreenPreRaster() { return base.getOffscreenPreRaster(); }
    @Override
    public void setSafeBrowsingEnabled(boolean enabled) { base.setSafeBrowsingEnabled(enabled); }
    @Override
    public boolean getSafeBrowsingEnabled() { return base.getSafeBrowsingEnabled(); }
    @Override
    public void setDisabledActionModeMenuItems(int value) { base.setDisabledActionModeMenuItems(value); }
    @Override
    public int getDisabledActionModeMenuItems() { return base.getDisabledActionModeMenuItems(); }
}
