#!/bin/sh
set -e
cd target
for a in aar/*.aar; do
  n=$(basename $a .aar); mkdir -p aar/$n; unzip -q -o $a -d aar/$n
  [ -f aar/$n/classes.jar ] && unzip -q -o aar/$n/classes.jar -d classes -x 'META-INF/*'
done

cd ..
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $(for d in target/aar/*/; do d=${d%/}; [ -n "$(ls $d/res 2>/dev/null)" ] && printf " -S %s/res" $d; done) --extra-packages $(for d in target/aar/*/; do d=${d%/}; [ -n "$(ls $d/res 2>/dev/null)" ] && grep -o "package=\"[^\"]*\"" $d/AndroidManifest.xml | cut -d\" -f2; done | paste -sd:) -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
