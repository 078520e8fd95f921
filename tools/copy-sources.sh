#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources:  copy-sources.sh <basedir> <target-dir>
# Copies src/main/java to target/src-main (the pom's sourceDirectory), leaving out the first-commit
# files that tools/not-yet-built.txt still lists (one path per line, relative to src/main/java).
set -euo pipefail
BASE=$1; T=$2; OUT=$T/src-main
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$BASE/src/main/java/." "$OUT/"
LIST=$BASE/tools/not-yet-built.txt
if [ -f "$LIST" ]; then
  n=0
  while IFS= read -r f; do
    [ -z "$f" ] && continue
    rm -f "$OUT/$f"; n=$((n + 1))
  done < "$LIST"
  echo "copy-sources: $n first-commit files not built yet"
fi
