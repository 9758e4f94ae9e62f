/*
 * Passes each string the subscribed stream emits to the activity's downloadAudio, which converts
 * an existing local file to MP3.
 */
package com.elvivan.scan.toolbox.activity;

import io.reactivex.rxjava3.functions.Consumer;

class AudioUrlConsumer implements Consumer<String> {
    final ToolsLinkToTextActivity activity;

    AudioUrlConsumer(ToolsLinkToTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String s) throws Throwable {
        activity.downloadAudio(s);
    }
}
