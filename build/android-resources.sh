#!/bin/sh
# Unpacks the AARs that the build copied to <build dir>/aar-files, puts their classes (and the
# jars inside them) into the compiled classes, and makes R.java for the app and every AAR and the
# resource APK Robolectric reads. AAR res/ is copied and rewritten for aapt 1 (sanitize.sh) first.
# Usage: android-resources.sh <build dir>
set -e
out=$(cd "$1" && pwd)
here=$(cd "$(dirname "$0")" && pwd)
rm -rf "$out/aars"
mkdir -p "$out/classes" "$out/test-classes"
for kind in main test; do
  for f in "$out/aar-files/$kind"/*.aar; do
    dir="$out/aars/$kind/$(basename "$f" .aar)"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$f")
    classes="$out/classes"
    [ "$kind" = test ] && classes="$out/test-classes"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$classes" && jar xf "$jar")
    done
  done
done
find "$out/classes/META-INF" "$out/test-classes/META-INF" -type f ! -name "*.kotlin_module" -delete 2>/dev/null || true
rm -rf "$out/aar-res" "$out/generated-sources/r"
mkdir -p "$out/aar-res" "$out/generated-sources/r"
args=""
packages=""
for aar in "$out"/aars/main/*/; do
  name=$(basename "$aar")
  [ -f "$aar/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    cp -r "$aar/res" "$out/aar-res/$name"
    args="$args -S $out/aar-res/$name"
    packages="$packages${packages:+:}$pkg"
  fi
done
sh "$here/sanitize.sh" "$out"/aar-res/*
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res $args \
  --extra-packages "$packages" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
