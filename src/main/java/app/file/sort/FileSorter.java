/*
 * Sorts a FileBean list in place by one of six numeric modes: 0 and 1 by name, 2 and 3 by file
 * time, and 4 and 5 by size, with sortDefault choosing mode 3 (newest first). The name and size
 * modes compare two items only when neither has a dir path; otherwise they fall back to dirsFirst.
 * The time modes compare every item. On devices below API 24, where List.sort is not available,
 * and for any other mode value, the list is left untouched.
 */
package app.file.sort;

import android.os.Build;

import com.blankj.utilcode.util.TimeUtils;
import com.dalbelia.basemodule.mode.FileBean;

import java.text.Collator;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class FileSorter {

    public static void sortDefault(List<FileBean> filter) {
        sortBy(filter, 3);
    }

    /** Folders before files; folders keep their order. */
    private static int dirsFirst(FileBean o1, FileBean o2) {
        // Returns a negative value when only o1 has isDir true, so it sorts first. Two items with
        // equal isDir give 0, and because List.sort is stable they keep their input order.
        return Boolean.compare(o2.isDir(), o1.isDir());
    }

    public static void sortBy(List<FileBean> filter, int type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            switch (type) {
                case 0: //名称升序
                    // Chinese-locale collation orders names by that locale's rules rather than by
                    // raw char values. One Collator is created per call and shared by every
                    // comparison.
                    Collator collator = Collator.getInstance(Locale.CHINA);
                    filter.sort(new Comparator<FileBean>() {
                        @Override
                        public int compare(FileBean o1, FileBean o2) {
                            // Names are compared only when both dir paths are null. If either item
                            // has one, names are ignored and only isDir decides.
                            if (null == o1.getDirPath() && null == o2.getDirPath()) {
                                if (collator.compare(o1.getFileName(), o2.getFileName()) > 0) {
                                    return 1;
                                } else if (collator.compare(o1.getFileName(), o2.getFileName()) == 0) {
                                    return 0;
                                } else {
                                    return -1;
                                }
                            } else {
                                return dirsFirst(o1, o2);
                            }
                        }
                    });
                    break;
                case 1: //名称降序
                    Collator collator2 = Collator.getInstance(Locale.CHINA);
                    filter.sort(new Comparator<FileBean>() {
                        @Override
                        public int compare(FileBean o1, FileBean o2) {
                            if (null == o1.getDirPath() && null == o2.getDirPath()) {
                                // Same test as mode 0 with the signs swapped, giving reverse name
                                // order among items without a dir path.
                                if (collator2.compare(o1.getFileName(), o2.getFileName()) > 0) {
                                    return -1;
                                } else if (collator2.compare(o1.getFileName(), o2.getFileName()) == 0) {
                                    return 0;
                                }
                                return 1;
                            }
                            return dirsFirst(o1, o2);
                        }
                    });
                    break;
                case 2: //时间升序
                    filter.sort(new Comparator<FileBean>() {
                        @Override
                        public int compare(FileBean o1, FileBean o2) {
                            // With a unit of 1000 the span is counted in whole seconds with
                            // truncation, so times of 5000 and 5400 ms give 0 and compare equal. A
                            // later o1 gives a positive span and sorts after o2, so the oldest
                            // file comes first.
                            if (TimeUtils.getTimeSpan(o1.getFileTimeLong(), o2.getFileTimeLong(), 1000) > 0) {
                                return 1;
                            } else if (TimeUtils.getTimeSpan(o1.getFileTimeLong(), o2.getFileTimeLong(), 1000) == 0) {
                                return 0;
                            }
                            return -1;
                        }
                    });
                    break;
                case 3: //时间降序
                    filter.sort(new Comparator<FileBean>() {
                        @Override
                        public int compare(FileBean o1, FileBean o2) {
                            if (TimeUtils.getTimeSpan(o1.getFileTimeLong(), o2.getFileTimeLong(), 1000) > 0) {
                                // Signs are reversed from mode 2, so the newest file comes first.
                                return -1;
                            } else if (TimeUtils.getTimeSpan(o1.getFileTimeLong(), o2.getFileTimeLong(), 1000) == 0) {
                                return 0;
                            }
                            return 1;
                        }
                    });
                    break;
                case 4: //大小降序
                    filter.sort(new Comparator<FileBean>() {
                        @Override
                        public int compare(FileBean o1, FileBean o2) {
                            if (null == o1.getDirPath() && null == o2.getDirPath()) {
                                // The larger size returns -1, so the biggest file comes first.
                                // Equal sizes compare as 0 and keep their input order.
                                if (o1.getFileSize() > o2.getFileSize()) {
                                    return -1;
                                } else if (o1.getFileSize() == o2.getFileSize()) {
                                    return 0;
                                }
                                return 1;
                            }
                            return dirsFirst(o1, o2);
                        }
                    });
                    break;
                case 5://大小升序
                    filter.sort(new Comparator<FileBean>() {
                        @Override
                        public int compare(FileBean o1, FileBean o2) {
                            if (null == o1.getDirPath() && null == o2.getDirPath()) {
                                // The larger size returns 1, so the smallest file comes first.
                                if (o1.getFileSize() > o2.getFileSize()) {
                                    return 1;
                                } else if (o1.getFileSize() == o2.getFileSize()) {
                                    return 0;
                                } else {
                                    return -1;
                                }
                            }
                            return dirsFirst(o1, o2);
                        }
                    });
                    break;
                // Unknown mode values leave the list as it was.
                default:
                    break;
            }
        }
    }
}
