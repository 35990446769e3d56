#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aars: each one's classes.jar
# into target/classes, its res/ onto aapt's list. Then aapt makes R for the app and for every
# library package, and the resource package Robolectric loads (target/resources.ap_).
set -e
cd "$(dirname "$0")"
T=${1:-target}
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/unpacked"
RES=() PKGS=()
for aar in "$T"/aars/*.aar; do
  d="$T/unpacked/$(basename "$aar" .aar)"
  if [ ! -d "$d" ]; then
    unzip -qo "$aar" -d "$d"
    # aapt reads only the long form of an id item.
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
[ -d stubs/res ] && RES=(-S stubs/res "${RES[@]}")
# The stand-ins' packages that have resources in stubs/res.
PKGS+=(jsc.kit.wheel)
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${RES[@]}" "${ASSETS[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -J "$T/generated-sources/r" -F "$T/resources.ap_"
# src/main/java holds com/landatec/dr/Manifest.java already.
rm -f "$T/generated-sources/r/com/landatec/dr/Manifest.java"
