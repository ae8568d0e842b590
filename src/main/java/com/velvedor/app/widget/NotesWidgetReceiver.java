package com.velvedor.app.widget;

import app.widget.action.BaseWidgetReceiver;

import notewidget.NotesWidgetUpdaterStub;

public final class NotesWidgetReceiver extends BaseWidgetReceiver {
    /**
     * Each receiver instance creates its own updater.
     */
    public final NotesWidgetUpdaterStub updater = new NotesWidgetUpdaterStub();

    /** The updater, under the name ActionCoroutine 1 reads. */
    public NotesWidgetUpdaterStub getB() {
        return updater;
    }
}
