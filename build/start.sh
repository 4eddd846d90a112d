#!/bin/bash
# Starts the server stand-in on localhost, then the app under Robolectric (README, "Start").
#   build/start.sh ['STEP;STEP;...']
set -e
cd "$(dirname "$0")/.."
mvn -q -B test-compile
mvn -q -B dependency:build-classpath -Dmdep.includeScope=runtime -Dmdep.outputFile=target/run-classpath.txt
port=${SERVER_PORT:-18600}
java $SERVER_OPTS -cp "target/classes:$(cat target/run-classpath.txt)" com.dalvenix.stubserver.StubServer "$port" $((port + 1)) \
    > target/server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
sleep 1
rm -rf target/screens
# The app finds its server by these settings (read by MarsProfile).
APP_STEPS="${1:-}" mvn -q -B surefire:test -Dtest=AppStart -DtrimStackTrace=false -Dsurefire.failIfNoSpecifiedTests=false \
    -Dapp.server.host=127.0.0.1 -Dapp.server.shortport=$port -Dapp.server.longport=$((port + 1)) | grep -vE '^\[(INFO|WARNING)\]' || true
echo "screens: target/screens/; server log: target/server.log"
