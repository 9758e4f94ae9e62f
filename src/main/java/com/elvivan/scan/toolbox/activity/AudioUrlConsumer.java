package com.elvivan.scan.toolbox.activity;

import z6.g_2;

/**
 * Success handler for the download in setParsedLink; passes the string to downloadAudio.
 */
class AudioUrlConsumer implements g_2<String> {
    final ToolsLinkToTextActivity activity;

    AudioUrlConsumer(ToolsLinkToTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String s) throws Throwable {
        activity.downloadAudio(s);
    }
}
