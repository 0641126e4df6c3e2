package app.flow;

import androidx.paging.LoadType;

public abstract class SwitchMapHolder {
    // case labels for switches over LoadType, indexed by ordinal
    public static final int[] $SwitchMap$androidx$paging$LoadType;

    static {
        int[] iArr = new int[LoadType.values().length];
        // Only ordinal 0 gets label 1; every other LoadType maps to 0.
        iArr[0] = 1;
        $SwitchMap$androidx$paging$LoadType = iArr;
    }
}
