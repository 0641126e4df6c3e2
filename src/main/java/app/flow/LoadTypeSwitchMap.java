package app.flow;

import androidx.paging.LoadType;

public abstract class LoadTypeSwitchMap {
    // case labels for switches over LoadType, indexed by ordinal
    public static final int[] $SwitchMap$androidx$paging$LoadType;

    static {
        // Requires at least three LoadType constants; ordinals past 2 map to 0.
        int[] iArr = new int[LoadType.values().length];
        // Labels start at 1, so 0 marks an ordinal with no case and falls to the default branch.
        iArr[0] = 1;
        iArr[1] = 2;
        iArr[2] = 3;
        $SwitchMap$androidx$paging$LoadType = iArr;
    }
}
