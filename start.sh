#!/usr/bin/env bash
# The start command: builds if needed, starts the stand-in shop API and runs the app under
# Robolectric from its launcher activity, following a script of user actions (a file named as
# the first argument, or standard input) and printing what each did.
set -euo pipefail
cd "$(dirname "$0")"
script="${1:--}"
[ "$script" = "-" ] || script="$(cd "$(dirname "$script")" && pwd)/$(basename "$script")"
if [ ! -f target/cp.txt ] || [ -n "$(find src stubs pom.xml build -newer target/cp.txt -print -quit)" ]; then
  mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test
  touch target/cp.txt
fi
opens=$(sed -n 's:.*<android.opens>\(.*\)</android.opens>.*:\1:p' pom.xml)
exec java -Xmx3g $opens -Drobolectric.usePreinstrumentedJars=false -Drobolectric.offline=true \
  -Drobolectric.dependency.dir="$HOME/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2" \
  -Dstart.script="$script" -cp "target/test-classes:target/classes:$(cat target/cp.txt)" \
  com.velberio.supplementler.StartApp
