/*
 * Enables or checks pulling on both ends of a view, and exposes its header and footer extend
 * layouts.
 */
package com.mimevo.app.android.view.pullextend;

public interface IPullToExtend {

    void setPullLoadEnabled(boolean pullLoadEnabled);

    void setPullRefreshEnabled(boolean pullRefreshEnabled);

    boolean isPullLoadEnabled();

    boolean isPullRefreshEnabled();

    AbstractExtendLayout getHeaderExtendLayout();

    AbstractExtendLayout getFooterExtendLayout();

}
