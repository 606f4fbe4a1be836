/*
 * Read-only news flash data, meaning the lines and their display time, with getters and no
 * setters.
 */
package com.dalravo.shoppingguide.page.index.home.obj;

import java.util.List;

/**
 * The news flash module's data: its lines and how many seconds each stays.
 */
public class MNewsFlashData {

    private int flipperTime;
    private List<NewsFlashItem> newsFlashItemList;

    public int getFlipperTime() {
        return flipperTime;
    }

    public List<NewsFlashItem> getNewsFlashItemList() {
        return newsFlashItemList;
    }

    /**
     * One line of the flash. IndexHomeModuleNewsFlashView shows content as a single line of text
     * and reports a tap by the line's list index.
     */
    public static class NewsFlashItem {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
