/*
 * The contract for an extend layout: state access, content size and a pull callback with the
 * current offset.
 */
package com.mimevo.app.android.view.pullextend;

public interface IExtendLayout {

    State getState();

    void setState(State state);

    int getContentSize();

    void onPull(int currentPos);

    enum State {

        NONE,

        RESET,

        beyondListHeight,

        startShowList,

        arrivedListHeight
    }
}
