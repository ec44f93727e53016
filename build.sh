#!/bin/sh
set -e
# Links resources with R.java's ids, then runs the test.
mkdir -p target/test-classes
awk '/ class /{t=$5} / int /{printf "com.brinoren.vpn:%s/%s = 0x%x\n",t,$4,$6}' src/main/java/com/brinoren/vpn/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml -A src/main/assets --stable-ids target/ids.txt -o target/app.ap_ target/res.zip
mvn -q dependency:copy -Dartifact=androidx.test:monitor:1.8.0:aar -DoutputDirectory=target
(cd target/test-classes && unzip -p ../monitor-1.8.0.aar classes.jar | jar x)
mvn "$@" test
