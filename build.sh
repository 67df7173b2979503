#!/bin/sh
set -e
mvn -q test-compile
cd target
awk '/class/ { t = $5 } /0x/ { print "com.sellerex.books22965:" t "/" $4 " = " substr($6, 1, 10) }' ../src/main/java/com/sellerex/books22965/R.java > ids
aapt2 compile --dir ../src/main/res -o res.zip
m=~/.m2/repository
aapt2 link -I $m/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar --manifest ../src/main/AndroidManifest.xml --stable-ids ids -o app.ap_ res.zip
unzip -p $m/androidx/test/monitor/*/monitor-*.aar classes.jar > monitor.jar
unzip -qod test-classes monitor.jar
cd ..
mvn test
