#!/bin/sh
# Stand-in video server's certificate: a self-signed key for media-host.example in DIR/media-host.p12,
# and DIR/media-trust.p12 holding only its certificate, for the JVM that trusts it.
set -e
dir="$1"
[ -f "$dir/media-trust.p12" ] && exit 0
keytool -genkeypair -noprompt -alias media -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=media-host.example" -ext "SAN=dns:media-host.example,dns:media.example" \
  -keystore "$dir/media-host.p12" -storetype PKCS12 -storepass changeit
keytool -exportcert -noprompt -alias media -keystore "$dir/media-host.p12" -storepass changeit -file "$dir/media-host.crt"
keytool -importcert -noprompt -alias media -file "$dir/media-host.crt" \
  -keystore "$dir/media-trust.p12" -storetype PKCS12 -storepass changeit
