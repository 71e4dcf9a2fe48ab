#!/usr/bin/env bash
# Starts the app as Android does, under Robolectric (src/test/java/.../AppStart.java), against the promo
# server's stand-in: starts stubs/promo/PromoServer.java on a free port, runs AppStart, then stops the server.
# Run from the checkout's root: bash stubs/promo/start.sh [extra Maven options]
set -eu
cd "$(dirname "$0")/../.."
log=$(mktemp)
java stubs/promo/PromoServer.java 0 stubs/promo > "$log" 2>&1 &
server=$!
trap 'kill $server 2>/dev/null; rm -f "$log"' EXIT
for _ in $(seq 1 100); do
  url=$(grep -o 'http://127.0.0.1:[0-9]*/' "$log" || true)
  [ -n "$url" ] && break
  sleep 0.2
done
[ -n "$url" ] || { cat "$log"; echo "promo stand-in did not start"; exit 1; }
echo "promo stand-in at $url"
mvn -q -ntp test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dpromo.server="$url" -Dpromo.images="${url}images/" "$@"
echo "--- promo stand-in log"
cat "$log"
