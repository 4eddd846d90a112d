package com.vellara.app.hall.search;

import proto.message.SearchResponses;

import java.util.List;

/**
 * Description:搜索面板
 */
public interface SearchView {

    /**
     * 显示搜索结果
     */
    void showSearchResult(SearchResponses.SearchResult searchResult);

    /**
     * 显示搜索失败视图
     */
    void showSearchFailed();

    /**
     * 显示热门搜索词
     */
    void showHotWords(List<String> searchWordList);
}
