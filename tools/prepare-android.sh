#!/usr/bin/env bash
# Build step called by pom.xml (generate-sources): unpacks the AARs and the apklib that
# maven-dependency-plugin copied into target/aars (their classes.jar into target/classes,
# androidx.test's into target/test-classes), then runs Debian's aapt to make R.java and
# the resource APK that Robolectric reads.
set -e
T=target; A=$T/aars
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
for f in $A/*.aar $A/*.apklib; do
  d=${f%.*}
  [ -d "$d" ] && continue
  mkdir -p "$d"; unzip -qo "$f" -d "$d"
  case $d in *androidx.test.*) out=$T/test-classes;; *) out=$T/classes;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $out; fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res -S $A/com.android.support.appcompat-v7/res \
  -S $A/com.android.support.coordinatorlayout/res -S $A/com.android.support.support-compat/res \
  -S $A/com.facebook.fresco.drawee/res -S $A/com.github.chrisbanes.pulltorefresh.library/res \
  --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout:com.facebook.drawee:com.handmark.pulltorefresh.library \
  -J $T/generated-sources/r -F $T/resources.ap_
