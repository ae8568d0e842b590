/*
 * Widget broadcast receiver whose only added state is one notes widget updater, created with each
 * receiver.
 */
package com.velvedor.app.widget;

import app.widget.action.BaseWidgetReceiver;

import notewidget.NotesWidgetUpdaterStub;

public final class NotesWidgetReceiver extends BaseWidgetReceiver {
    public final NotesWidgetUpdaterStub updater = new NotesWidgetUpdaterStub();
}
