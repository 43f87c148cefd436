#!/bin/sh
# Packages src/main/res into target/resources.ap_ with the ids that R.java holds:
# public.xml is written from R.java into a copy of res/ and never committed.
set -e
rm -rf target/res && mkdir -p target && cp -r src/main/res target/res
awk 'BEGIN { print "<resources>" } / class / { t = $(NF-1) }
  / int / { split($5, a, /[=;]/); printf "  <public type=\"%s\" name=\"%s\" id=\"%s\" />\n", t, a[1], a[2] }
  END { print "</resources>" }' src/main/java/com/mintegral/ads/plugins/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
