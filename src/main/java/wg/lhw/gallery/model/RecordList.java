/*
 * Holds a mutable list of record ID strings, empty at creation. Callers add to it through the
 * returned list.
 */
package wg.lhw.gallery.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 访客提醒请求体：推广记录ID列表
 */
public class RecordList {
    private List<String> recordList = new ArrayList<>();

    public List<String> getRecordList() {
        return recordList;
    }
}
