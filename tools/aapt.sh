#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after dependency:copy-dependencies has
# copied every AAR to $BUILD/aar/. It unzips each AAR to $BUILD/aar/<name>/, then
#  1. unzips each AAR's classes.jar and libs/*.jar into $BUILD/classes (Maven puts no AAR on a class path),
#  2. compiles src/main/res + all AAR res/ with Debian's aapt into $BUILD/resources.ap_ (read by Robolectric)
#     and R.java for the app package plus every AAR package that has resources (-> $BUILD/generated-sources/r).
# Needs: apt-get install aapt android-framework-res   (and unzip)
set -euo pipefail
BASE=${1:?usage: aapt.sh BASEDIR BUILDDIR}
BUILD=${2:?usage: aapt.sh BASEDIR BUILDDIR}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt.sh: no aapt; run: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "aapt.sh: no $FW; run: apt-get install android-framework-res" >&2; exit 1; }

GEN=$BUILD/generated-sources/r
mkdir -p "$BUILD/classes" "$GEN"
res=() pkgs=()
for aar in "$BUILD"/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"
  unzip -qqo "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qqo "$j" -d "$BUILD/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
rm -rf "$GEN"/*
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res[@]}" "${assets[@]}" \
  -I "$FW" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$BUILD/resources.ap_"
echo "aapt.sh: $(( ${#res[@]} / 2 )) AAR res dirs, R for app + ${#pkgs[@]} packages, apk $(stat -c %s "$BUILD/resources.ap_") bytes"
