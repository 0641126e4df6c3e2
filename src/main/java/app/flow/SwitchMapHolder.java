package app.flow;

public abstract class SwitchMapHolder {
    // case labels for switches over FlowMode, indexed by ordinal
    public static final int[] $SwitchMap$app$flow$FlowMode;

    static {
        int[] iArr = new int[FlowMode.values().length];
        // Only ordinal 0 gets label 1; every other FlowMode maps to 0.
        iArr[0] = 1;
        $SwitchMap$app$flow$FlowMode = iArr;
    }
}
