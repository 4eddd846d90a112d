#!/bin/bash
# Starts the server stand-in on localhost, then the app under Robolectric (README, "Start").
#   build/start.sh ['STEP;STEP;...']
# Further steps come from standard input, a line at a time (one step, or several separated by ';'),
# until it ends (so that a user can read the SMS code in target/server.log and type it).
set -e
# Standard input is kept for the steps (fd 3); nothing else reads it.
exec 3<&0 </dev/null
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
# Standard input goes to target/steps.in line by line; target/steps.end tells that it has ended.
rm -f target/steps.end
: > target/steps.in
{ cat <&3 >> target/steps.in; touch target/steps.end; } &
reader=$!
trap 'kill $server 2>/dev/null; pkill -P $reader 2>/dev/null; kill $reader 2>/dev/null' EXIT
# The app finds its server by these settings (read by MarsProfile).
app() {
    mvn -q -B surefire:test -Dtest=AppStart -DtrimStackTrace=false -Dsurefire.failIfNoSpecifiedTests=false \
        -Dapp.server.host=127.0.0.1 -Dapp.server.shortport=$port -Dapp.server.longport=$((port + 1)) | grep -vE '^\[(INFO|WARNING)\]' || true
}
rm -rf target/appdata target/restart
APP_STEPS="${1:-}" APP_STEPS_IN=target/steps.in app
# A 'restart' step ended the app's process: the phone starts it again over the data it kept, with
# the steps left (target/restart: the rest of STEPS, then how many lines of standard input were taken).
while [ -f target/restart ]; do
    steps=$(sed -n 1p target/restart); taken=$(sed -n 2p target/restart); rm target/restart
    echo "[start] the app starts again"
    APP_DATA=target/appdata APP_STEPS="$steps" APP_STEPS_TAKEN="$taken" APP_STEPS_IN=target/steps.in app
done
echo "screens: target/screens/; server log: target/server.log"
