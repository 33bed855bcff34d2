#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml):
#  1. unpacks each AAR's classes into target/classes (test AARs into target/test-classes);
#  2. runs Debian's aapt on src/main/res with each AAR's res/, writing R for com.app.movie, for each AAR's
#     package and for the other packages the code imports R from, and the resource APK Robolectric reads;
#  3. builds the native key library stand-in (stubs/native) for this machine.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
work=$target/aar-unpacked
mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/native"

res_args=()
packages=(com.js.movie com.yf.soybean com.yf.ads com.shuyu.gsyvideoplayer)
unpack() {   # $1 = folder of AARs, $2 = classes output
  [ -d "$1" ] || return 0
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$work/$name
    if [ ! -f "$dir/.stamp" ] || [ "$aar" -nt "$dir/.stamp" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] || continue
        unzip -qo "$jar" -d "$2"
      done
      touch "$dir/.stamp"
    fi
    if [ "$2" = "$target/classes" ]; then
      [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && packages+=("$pkg")
    fi
  done
}
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-classes"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx com.app.movie | paste -sd: -)
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
# src/main/assets goes into the resource APK too (Robolectric serves the app's assets from it)
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" "${asset_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$extra"

if [ -d "$base/stubs/native" ]; then
  jh=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
  gcc -shared -fPIC -O2 -I"$jh/include" -I"$jh/include/linux" \
    -o "$target/native/libYrNdkLib.so" "$base"/stubs/native/*.c
fi
