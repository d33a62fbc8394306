// Stand-in for the Youzan SDK's event type (com.youzan.androidsdk.event): what YouzanBrowser.subscribe takes.
package com.youzan.androidsdk.event;

public interface Event {
}
