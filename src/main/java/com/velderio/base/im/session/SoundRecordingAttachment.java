package com.velderio.base.im.session;

/** A sound recording; its data carries the recordsPath. */
public class SoundRecordingAttachment extends CustomAttachment {

    public SoundRecordingAttachment() {
        super(CustomAttachParser.TYPE_SOUND_RECORDING);
    }
}
