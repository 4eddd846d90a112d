/*
 * Checks that PinyinHelper.toPinyin turns each Hanzi into its upper-case pinyin joined by the
 * given separator and copies other characters as they are. The lower-cased result then works as a
 * sort key for mixed Chinese and Latin names.
 */
package com.pelvivex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** Pinyin: friend names get their sort key from toPinyin(name, ""), lower-cased. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PinyinHelperTest {

    @Test
    public void namesSortByTheirPinyin() {
        assertEquals("ZHANGSAN", PinyinHelper.toPinyin("张三", ""));
        assertEquals("LI-SI", PinyinHelper.toPinyin("李四", "-"));

        List<String> names = new ArrayList<>(Arrays.asList("张三", "王五", "Amy", "李四"));
        // The keys become amy, lisi, wangwu and zhangsan, and sorting them alphabetically gives
        // the expected order.
        names.sort(Comparator.comparing((String n) -> PinyinHelper.toPinyin(n, "").toLowerCase()));
        assertEquals(Arrays.asList("Amy", "李四", "王五", "张三"), names);
    }

    @Test
    public void onlyHanziAreConverted() {
        // a1 stays as typed while 王 becomes WANG, so characters that are not Hanzi pass through
        // unchanged and only the Hanzi is converted.
        assertEquals("a1WANG", PinyinHelper.toPinyin("a1王", ""));
        assertTrue(PinyinHelper.isHanzi('王'));
        assertFalse(PinyinHelper.isHanzi('a'));
        assertEquals("LING", PinyinHelper.charToPinyin('〇'));
    }
}
