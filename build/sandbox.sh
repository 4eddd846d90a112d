#!/bin/sh
# Runs Maven in a private copy of this work tree (/tmp/sandbox-NAME), so that several
# developers can build and test at once without sharing target/.
#   build/sandbox.sh NAME [mvn arguments]     e.g. build/sandbox.sh core -q test -Dtest=FooTest
# BUILD_INCLUDE=a/b:c/D.java (relative to src/main/java) brings listed paths into that build.
set -e
name=$1; shift
here=$(cd "$(dirname "$0")/.." && pwd)
dir=/tmp/sandbox-$name
mkdir -p "$dir"
rm -rf "$dir/src" "$dir/stubs" "$dir/build" "$dir/target/staging"
(cd "$here" && tar --exclude=./target --exclude=./.git -cf - .) | (cd "$dir" && tar xf -)
cd "$dir" && mvn -B "$@"
