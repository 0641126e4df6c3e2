package app.flow;

public abstract class FlowModeSwitchMap {
    // case labels for switches over FlowMode, indexed by ordinal
    public static final int[] $SwitchMap$app$flow$FlowMode;

    static {
        // Requires at least three FlowMode constants; ordinals past 2 map to 0.
        int[] iArr = new int[FlowMode.values().length];
        iArr[0] = 1;
        iArr[1] = 2;
        iArr[2] = 3;
        $SwitchMap$app$flow$FlowMode = iArr;
    }
}
