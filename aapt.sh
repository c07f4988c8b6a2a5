#!/usr/bin/env bash
# Build step run by the pom (generate-sources): unpacks the AARs that maven-dependency-plugin
# copied to target/aars, puts their classes on the class path, and runs Debian's aapt to make
# R.java (the app's and each library's) and the resource apk that Robolectric loads.
set -euo pipefail
framework=$1
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/classes $t/test-classes $t/generated-sources/r
res=(); pkgs=()
for kind in main test; do
  out=$t/classes; [ $kind = test ] && out=$t/test-classes
  for a in $t/aars/$kind/*.aar; do
    d=$t/aar/$(basename "$a" .aar)
    mkdir -p "$d"; unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d $out -x 'META-INF/*'
    done
    if [ $kind = main ]; then
      [ -d "$d/res" ] && res+=(-S "$d/res")
      pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I "$framework" -J $t/generated-sources/r --extra-packages "$extra" \
  -F $t/resources.ap_
