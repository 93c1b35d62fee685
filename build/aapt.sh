#!/bin/bash
# Generates R.java for the app and every AAR package (--extra-packages) and a resource APK,
# with Debian's aapt (Android 10) against Debian's framework-res.apk.
# usage: aapt.sh <AndroidManifest.xml> <app res dir> <dir with unpacked AARs> <R.java out dir> <resource apk out> [assets dir]
set -euo pipefail
manifest=$1; appres=$2; aars=$3; rdir=$4; apk=$5; assets=${6:-}
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
resargs=(-S "$appres")
pkgs=()
[ -n "$assets" ] && [ -d "$assets" ] && resargs+=(-A "$assets")
for d in "$aars"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then resargs+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
mkdir -p "$rdir" "$(dirname "$apk")"
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" "${resargs[@]}" -I "$fw" \
  -J "$rdir" -F "$apk" --extra-packages "$extra"
